/*
 * Holds one image generation's settings, output image path and creation time as a mutable
 * serializable record.
 */
package com.norridor.aiphotogenerator.model

import java.io.Serializable

/**
 * Every field has a default, so ResultData() builds a 512x512, 20-step request with an empty
 * prompt.
 */
data class ResultData(
    var id: String = "",
    var prompt: String = "",
    var style: String = "",
    var styleId: String = "",
    var step: Int = 20,
    var guidance: Float = 7.5f,
    var width: Int = 512,
    var height: Int = 512,
    var sampler: String = "euler_a",
    var seed: Long = 123,
    var seedRandom: Boolean = true,
    var inputImage: String = "",
    var strength: Float = 0.5f,
    var model: String = "stablediffusion_2_1_512px",
    var negativePrompt: String = "",
    var imagePath: String = "",
    var createAt: Long = 0,
    var isDiscover: Boolean = false
) : Serializable
