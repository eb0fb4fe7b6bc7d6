/*
 * An Interaction subclass with no state or behaviour of its own.
 */
package com.daltavel.inkstone.component.articles

internal class PlaceholderItem : Interaction() {

}
