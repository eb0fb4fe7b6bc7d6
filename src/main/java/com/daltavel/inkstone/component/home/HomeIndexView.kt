/*
 * Declares the home index view contract, adding nothing beyond IndexModelIO.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.component.index.IndexModelIO

interface HomeIndexView : IndexModelIO
