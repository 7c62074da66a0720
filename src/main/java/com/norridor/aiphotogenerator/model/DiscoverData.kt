/*
 * Serializable discover entry. Gson fills imageName from "image_name", and imageResource defaults
 * to -1.
 */
package com.norridor.aiphotogenerator.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DiscoverData(
    val name: String = "",
    val image: String = "",
    @SerializedName("image_name") val imageName: String = "",
    val imageResource: Int = -1
) : Serializable
