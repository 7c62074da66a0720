/*
 * Wraps the list of feed images, which defaults to an empty list.
 */
package com.norridor.aiphotogenerator.model

data class FeedResponse(
    val images: List<FeedData> = mutableListOf()
)
