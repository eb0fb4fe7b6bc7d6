/*
 * Empty interface with no members; implementers gain only the type itself.
 */
package com.daltavel.inkstone.component

interface MarkerIO
