package com.cylaria.chat.data.rest;

import com.cylaria.chat.data.rest.pojo.AttachmentResponse;
import com.cylaria.chat.data.rest.pojo.LoginRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

/**
 * The chat REST server, paths relative to the chat REST url. Every call made for a connected user,
 * login included, carries the headers X-User-Id and X-User-Hash (see AuthInterceptor); JSON keys
 * are the field names.
 * <pre>
 * POST auth/login      body {"userId", "userHash"}             any 2xx = logged in
 * POST auth/logout                                             any 2xx
 * POST attachments     multipart, one part "file" with its MIME type and file name
 *                      -> {"id": "attachment id"}, the id a newMessageRequest then lists
 * GET  messages/{messageId}/attachments/{attachmentId}           -> the file's bytes
 * GET  messages/{messageId}/attachments/{attachmentId}/preview   -> a preview image's bytes
 * </pre>
 */
public interface RestService {

    @POST("auth/login")
    Completable login(@Body LoginRequest request);

    @POST("auth/logout")
    Completable logout();

    @Multipart
    @POST("attachments")
    Single<AttachmentResponse> uploadAttachment(@Part MultipartBody.Part file);

    @Streaming
    @GET("messages/{messageId}/attachments/{attachmentId}")
    Single<ResponseBody> downloadAttachment(@Path("messageId") String messageId,
                                            @Path("attachmentId") String attachmentId);

    @GET("messages/{messageId}/attachments/{attachmentId}/preview")
    Single<ResponseBody> downloadPreview(@Path("messageId") String messageId,
                                         @Path("attachmentId") String attachmentId);
}
