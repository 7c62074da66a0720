/*
 * Feed image record holding full and small sources, prompt, width, height, seed and model.
 */
package com.norridor.aiphotogenerator.model

data class FeedData(
    val id: String = "",
    val src: String = "",
    val srcSmall: String = "",
    val prompt: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val seed: String = "",
    val model: String = ""
)
