/*
 * Declares the REST endpoints the app reads and writes (orders, trackings, carriers, products,
 * comments and news) and builds one shared Retrofit implementation of them. Each call returns an
 * RxJava Observable, and Gson maps the JSON body onto the entity classes.
 * RxJavaCallAdapterFactory.create() runs each request on whichever thread subscribes, so callers
 * pick their threads with subscribeOn and observeOn.
 */
package com.velnozo.live.api;

import com.velnozo.live.entity.Comment;
import com.velnozo.live.entity.News;
import com.velnozo.live.entity.Order;
import com.velnozo.live.entity.Product;
import com.velnozo.live.entity.RecentTracking;
import com.velnozo.live.entity.Shipment;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class ApiClient {
    /**
     * Built once when the class loads. The base URL comes from the system property
     * com.velnozo.live.api, falling back to a local server on port 3000. It must end in a slash
     * for the relative paths below to resolve under it.
     */
    public static final Service service = new Retrofit.Builder()
            .baseUrl(System.getProperty("com.velnozo.live.api", "http://localhost:3000/"))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Service.class);

    public interface Service {
        @GET("orders/{number}")
        Observable<Order> getOrder(@Path("number") String number);

        @GET("orders")
        Observable<List<Order>> getOrders(@Query("merchant") boolean merchant, @Query("status") Order.Status status);

        @GET("trackings")
        Observable<List<RecentTracking>> getTracking(@Query("number") String number, @Query("carrierCode") String carrierCode);

        @GET("carriers")
        Observable<List<Shipment>> searchCarrier(@Query("number") String number);

        @GET("products/{id}")
        Observable<Product> getProduct(@Path("id") int id);

        @GET("products")
        Observable<List<Product>> getProducts(@Query("onSale") boolean onSale);

        @POST("products")
        Observable<Product> createProduct(@Body Product product);

        @PATCH("products/{id}")
        Observable<Product> updateProduct(@Path("id") int id, @Body Product product);

        @GET("comments")
        Observable<List<Comment>> getComments(@Query("productId") Integer productId);

        @GET("news")
        Observable<List<News>> getNews();
    }
}
