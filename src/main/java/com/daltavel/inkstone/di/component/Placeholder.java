/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.daltavel.inkstone.di.component;

class Placeholder {
}
