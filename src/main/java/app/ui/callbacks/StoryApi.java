/*
 * A Retrofit interface for three GET requests to full caller-supplied URLs. Each sends the given
 * Cookie and User-Agent headers and emits the parsed body through an RxJava Observable, as
 * StoryModel, FullDetailModel or a raw Gson JsonObject.
 */
package app.ui.callbacks;

import com.google.gson.JsonObject;
import com.dorraro.downloader.video.image.saver.model.FullDetailModel;
import com.dorraro.downloader.video.image.saver.model.StoryModel;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface StoryApi {
    @GET
    Observable<StoryModel> getStory(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<FullDetailModel> getFullDetail(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

    @GET
    Observable<JsonObject> getPostJson(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
