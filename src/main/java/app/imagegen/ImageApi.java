package app.imagegen;

import a2.b0_2;
import a2.d0_2;

import q2.a_2;
import q2.i_2;
import q2.o_2;

import o2.b;

/**
 * Each call posts its body to a path relative to the base URL, passing the RapidAPI key and host
 * as headers.
 */
public interface ImageApi {

    /**
     * The path has no leading slash, so it resolves under the base URL's path.
     */
    @o_2("upscale")
    b<d0_2> upscaleImage(
            @i_2("X-RapidAPI-Key") String apiKey,
            @i_2("X-RapidAPI-Host") String apiHost,
            @a_2 b0_2 requestBody
    );

    @o_2("image2image")
    b<d0_2> imageToImage(
            @i_2("X-RapidAPI-Key") String apiKey,
            @i_2("X-RapidAPI-Host") String apiHost,
            @a_2 b0_2 payload
    );

    @o_2("text2image")
    b<d0_2> textToImage(
            @i_2("X-RapidAPI-Key") String apiKey,
            @i_2("X-RapidAPI-Host") String apiHost,
            @a_2 b0_2 payload
    );
}
