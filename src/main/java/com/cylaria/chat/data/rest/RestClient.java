package com.cylaria.chat.data.rest;

import com.cylaria.chat.data.rest.pojo.AttachmentResponse;
import com.cylaria.chat.data.rest.pojo.LoginRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Calls of the chat REST server. A non-2xx answer ends the returned stream with Retrofit's
 * HttpException.
 */
public class RestClient {

    private final RestService restService;

    public RestClient(RestService restService) {
        this.restService = restService;
    }

    public Completable login(LoginRequest request) {
        return restService.login(request);
    }

    public Completable logout() {
        return restService.logout();
    }

    /**
     * Sends the file as the multipart part "file" under its own name.
     */
    public Single<AttachmentResponse> uploadAttachment(MediaType mediaType, File file) {
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, mediaType));
        return restService.uploadAttachment(part);
    }

    public Single<ResponseBody> downloadPreview(String messageId, String attachmentId) {
        return restService.downloadPreview(messageId, attachmentId);
    }

    public Single<ResponseBody> downloadAttachment(String messageId, String attachmentId) {
        return restService.downloadAttachment(messageId, attachmentId);
    }
}
