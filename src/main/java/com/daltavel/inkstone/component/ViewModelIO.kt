/*
 * Empty interface implemented by BaseViewModel; renderers receive view models through it.
 */
package com.daltavel.inkstone.component

interface ViewModelIO
