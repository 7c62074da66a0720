/*
 * Declares three Retrofit POST endpoints, resolved against ApiClient's base URL, each sending the
 * two RapidAPI headers with a caller-built body.
 */
package app.imagegen;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ImageApi {

    /**
     * ResponseBody hands back the raw reply, so the Gson converter does not decode these
     * responses.
     */
    @POST("upscale")
    Call<ResponseBody> upscaleImage(
            @Header("X-RapidAPI-Key") String apiKey,
            @Header("X-RapidAPI-Host") String apiHost,
            @Body RequestBody requestBody
    );

    @POST("image2image")
    Call<ResponseBody> imageToImage(
            @Header("X-RapidAPI-Key") String apiKey,
            @Header("X-RapidAPI-Host") String apiHost,
            @Body RequestBody payload
    );

    @POST("text2image")
    Call<ResponseBody> textToImage(
            @Header("X-RapidAPI-Key") String apiKey,
            @Header("X-RapidAPI-Host") String apiHost,
            @Body RequestBody payload
    );
}
