/*
 * Adds no members to HashAlgorithm; DigestSigner implements it.
 */
package com.daltavel.inkstone.util.crypto

interface SigningAlgorithm: HashAlgorithm
