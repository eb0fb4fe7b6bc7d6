/*
 * Interface with no members; SigningAlgorithm extends it.
 */
package com.daltavel.inkstone.util.crypto

interface HashAlgorithm
