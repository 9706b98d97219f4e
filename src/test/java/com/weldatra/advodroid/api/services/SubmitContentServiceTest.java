/*
 * Exercises SubmitContentService from the application's component against the HTTP server that
 * TestSupport.startApi starts. Every call gets answer::set as its success listener and an error
 * listener that also stores the error. next idles Robolectric's main looper until one result lands
 * in the shared reference, then takes and clears it. Calls are therefore made one at a time, each
 * followed by next.
 */
package com.weldatra.advodroid.api.services;

import static com.weldatra.advodroid.submitcontent.SubmitContentType.ARTICLE;
import static com.weldatra.advodroid.submitcontent.SubmitContentType.IMAGE;
import static com.weldatra.advodroid.submitcontent.SubmitContentType.LINK;
import static com.weldatra.advodroid.submitcontent.SubmitContentType.NOTE;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldatra.advodroid.TestSupport;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ImageUploadUrlResponse;
import com.weldatra.advodroid.api.model.ImageUploadUrls;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.stubs.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/** SubmitContentService of the app's component against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SubmitContentServiceTest {
    /**
     * Holds the single pending result, a parsed answer or a VolleyError; next empties it, so a
     * result left unread would be taken by the following next.
     */
    private final AtomicReference<Object> answer = new AtomicReference<>();
    private final ApiErrorListener errors = new ApiErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // Runs the superclass's handling first, then stores the error so a test can assert on
            // its status code.
            super.onErrorResponse(error);
            answer.set(error);
        }
    };
    private ApiStandIn server;
    private SubmitContentService service;
    private ConfigurationReader config;

    @Before
    public void setUp() throws Exception {
        // The server starts and its address is stored before the component is requested, as
        // TestSupport.startApi requires.
        server = TestSupport.startApi();
        service = WeldaTraApplication.getInstance().getComponent().submitContentService();
        config = WeldaTraApplication.getInstance().getComponent().configurationReader();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SubmitContentModel model(SubmitContentType type) {
        // The link carries '?' and '&' so the tests can check it arrives unaltered; only the type
        // varies between calls, with the state fixed at 'draft'.
        return new SubmitContentModel(List.of("c1"), type, "Title", null, "<p>Body</p>", "https://example.com/?a=1&b=2",
                null, null, false, false, false, "draft");
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        TestSupport.await(() -> answer.get() != null);
        // type.cast throws ClassCastException if the stored result is of another class, for
        // example an error where a response was expected.
        return type.cast(answer.getAndSet(null));
    }

    private JsonObject nextJson() throws InterruptedException {
        return JsonParser.parseString(new String(next(NetworkResponse.class).data, UTF_8)).getAsJsonObject();
    }

    @Test
    public void submitContentSendsNotesLinksAndArticlesAndThrowsForOtherTypes() throws Exception {
        for (SubmitContentType type : List.of(NOTE, LINK, ARTICLE)) {
            // Notes, links and articles are all submitted, and the answer's JSON must keep the
            // type value, the body HTML and the link URL as given.
            service.submitContent(config, model(type), answer::set, errors);
            JsonObject stored = nextJson();
            assertEquals(type.getValue(), stored.get("type").getAsString());
            assertEquals("<p>Body</p>", stored.get("content").getAsString());
            assertEquals("https://example.com/?a=1&b=2", stored.get("linkUrl").getAsString());
        }
        // An image type or no type at all throws UnsupportedOperationException at call time, not
        // through the error listener.
        assertThrows(UnsupportedOperationException.class, () -> service.submitContent(config, model(IMAGE), answer::set, errors));
        assertThrows(UnsupportedOperationException.class, () -> service.submitContent(config, model(null), answer::set, errors));
    }

    @Test
    public void submitContentAsSendsArticlesAsArticlesAndOtherTypesAsSubmissionsParsedIntoTheClass() throws Exception {
        // An article comes back parsed as a Feed with its 'draft' state; image and null types are
        // parsed as JsonObject, and a null type appears as JSON null.
        service.submitContentAs(config, model(ARTICLE), Feed.class, answer::set, errors);
        assertEquals("draft", next(Feed.class).getAttributes().getPublicationState());
        service.submitContentAs(config, model(IMAGE), JsonObject.class, answer::set, errors);
        assertEquals("image", next(JsonObject.class).get("type").getAsString());
        service.submitContentAs(config, model(null), JsonObject.class, answer::set, errors);
        assertTrue(next(JsonObject.class).get("type").isJsonNull());
    }

    @Test
    public void uploadsReportProgressAndServeTheFileAtItsPublicUrl() throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        // The file holds 20000 bytes with a non-zero last byte, so comparing the downloaded copy
        // catches a truncated upload.
        byte[] bytes = new byte[20000];
        bytes[19999] = 7;
        Files.write(file.toPath(), bytes);
        // Asks for upload slots for two paths; only the number of slots matters, because both
        // slots receive the same temporary file.
        WeldaTraApplication.getInstance().getComponent().contentService()
                .getImageUploadUrls(List.of("/sdcard/one.png", "/sdcard/two.png"), answer::set, errors);
        List<ImageUploadUrls> slots = next(ImageUploadUrlResponse.class).getUrls();
        for (int i = 0; i < 2; i++) {
            List<String> progress = new CopyOnWriteArrayList<>();
            ProgressRequestBody.ProgressListener listener = (written, total, done) -> progress.add(written + "/" + total + done);
            Request<?> request = i == 0 ? service.uploadFile(slots.get(i).getUrl(), file, listener, answer::set, errors)
                    : service.uploadFileWithRetry(slots.get(i).getUrl(), file, listener, answer::set, errors);
            // The plain upload has a 30000 ms timeout and the retrying upload 60000 ms.
            assertEquals(i == 0 ? 30000 : 60000, request.getRetryPolicy().getCurrentTimeout());
            assertEquals(200, next(NetworkResponse.class).statusCode);
            // Progress is reported per 8192-byte chunk: 8192, then 16384, then the last 3616 bytes
            // give 20000 of 20000 with done set to true.
            assertEquals(List.of("8192/20000false", "16384/20000false", "20000/20000true"), progress);
            try (InputStream in = new URL(slots.get(i).getPublicUrl()).openStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
    }

    @Test
    public void linkRequestsPostTheLinks() throws Exception {
        // A single link and a list of links both arrive as the JSON array 'links' in the answer,
        // in the given order.
        service.createLinkRequest(config, model(IMAGE), "http://h/1.png", answer::set, errors);
        assertEquals("[\"http://h/1.png\"]", nextJson().get("links").toString());
        service.createLinkRequests(config, model(IMAGE), List.of("http://h/1.png", "http://h/2.png"), answer::set, errors);
        assertEquals("[\"http://h/1.png\",\"http://h/2.png\"]", nextJson().get("links").toString());
    }

    @Test
    public void publicationStateIsReadBackAndAnUnknownSubmissionReachesTheErrorListener() throws Exception {
        // getSubmission takes an owning activity, so one is built and set up through Robolectric.
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        service.submitContent(config, model(NOTE), answer::set, errors);
        // The id that the server gives the new note is used to change its state and then read it
        // back.
        String id = nextJson().get("id").getAsString();
        service.updatePublicationState(id, "published", config, answer::set, errors);
        assertEquals(200, next(NetworkResponse.class).statusCode);
        service.getSubmission(owner, id, answer::set, errors);
        assertEquals("published", next(Feed.class).getAttributes().getPublicationState());
        service.getSubmission(owner, "999", answer::set, errors);
        // An unknown id yields a VolleyError that carries the server's 404 response.
        assertEquals(404, next(VolleyError.class).networkResponse.statusCode);
    }

    @Test
    public void linkPreviewsArePostedAndFetchedForTheirUrl() throws Exception {
        // The URL includes a query and an encoded space, so equality shows that both the post and
        // the fetch keep it intact.
        String url = "https://example.com/cat.png?x=1&y=a%20b";
        service.postLinkPreview("session", "program", url, answer::set, errors);
        assertEquals(url, next(LinkPreviewResponse.class).getUrl());
        service.fetchLinkPreview(url, answer::set, errors);
        assertEquals(url, next(LinkPreviewResponse.class).getUrl());
    }
}
