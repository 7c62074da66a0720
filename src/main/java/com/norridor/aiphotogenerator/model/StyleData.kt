/*
 * Describes a style preset with its image, model and prompts, plus a selection flag.
 */
package com.norridor.aiphotogenerator.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the JSON keys image_name and negative_prompt into the imageName and negativePrompt
 * fields.
 */
data class StyleData(
    var id: String,
    var name: String,
    var image: String,
    @SerializedName("image_name") var imageName: String,
    var model: String,
    var prompt: String,
    @SerializedName("negative_prompt") var negativePrompt: String,
    var isSelected: Boolean = false
) : Serializable
