/*
 * Pairs a sampler name with a mutable selection flag.
 */
package com.norridor.aiphotogenerator.model

data class SamplerData(val name: String = "", var isSelected: Boolean = false)
