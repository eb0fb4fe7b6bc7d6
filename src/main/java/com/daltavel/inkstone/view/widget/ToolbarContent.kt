package com.daltavel.inkstone.view.widget

/**
 * What the home screen shows under its toolbar, passed to the top shadow view
 * (ToolbarContentConsumer) while the root fragment is added (ToolbarContentFilter).
 */
interface ToolbarContent
