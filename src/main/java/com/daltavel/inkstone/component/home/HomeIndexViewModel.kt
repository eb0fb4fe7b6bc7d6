/*
 * Gives IssuePresenter the home index contract; all behaviour comes from IssuePresenter, which
 * receives the content manager and user settings unchanged.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IssuePresenter
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.settings.UserSettings

class HomeIndexViewModel(contentManager: ContentManager, userSettings: UserSettings) : IssuePresenter(contentManager, userSettings), HomeIndexView
