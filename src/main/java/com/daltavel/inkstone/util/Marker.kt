/*
 * Declares no members, so implementing it adds only a type.
 */
package com.daltavel.inkstone.util

interface Marker
