/*
 * Runs the image upload jobs through the app's JobManager against the server started by
 * TestSupport.startApi. It observes them only through the UploadingContentEvent and
 * SubmitContentEvent posts that this class collects from the default EventBus. Each test writes
 * small text files into the cache directory as images, queues a job and idles the main looper
 * until a matching event arrives. Uploaded content is then fetched back over HTTP to check what
 * was stored. The tests cover new and resumed posts, article images, the SubmissionHandler route,
 * server errors, missing files and cancellation.
 */
package com.weldatra.advodroid.job.useractions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.weldatra.advodroid.ApplicationConstants.SubmissionState;
import com.weldatra.advodroid.TestSupport;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.di.AppComponent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmissionHandler;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;
import com.weldatra.ehi.android.googleplay.R;
import com.weldatra.stubs.ApiStandIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadJobTest {
    /**
     * Filled from whichever thread EventBus posts on, hence a thread-safe list; a test clears it
     * before it queues a second job.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();
    private final WeldaTraApplication app = WeldaTraApplication.getInstance();
    private ApiStandIn server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startApi();
        // Registering here lets both on methods receive events for the whole test; tearDown
        // unregisters before it stops the server.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void on(UploadingContentEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(SubmitContentEvent event) {
        events.add(event);
    }

    @Test
    public void imagePostUploadsInOrderPostsLinksAndNamesDraftOrChannels() throws Exception {
        // With channel c1 cached as 'News' and c2 unknown, the completion message lists 'News' and
        // then the raw id 'c2', separated by a comma and a newline.
        component().cacheManager().setChannelName("c1", "News");
        File first = file("a.jpg", "first");
        File second = file("b.jpg", "second");
        jobs().addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "published", first, second), "t1", false));

        SubmitContentEvent done = awaitSuccess();
        // The submission content becomes the first image's uploaded URL, whose body is the first
        // file's text.
        assertEquals("first", get(done.submitContentModel.getContent()));
        // The server's record of submission 1 lists both uploaded links in the order in which the
        // files were given.
        String links = get(server.baseUrl() + "api/v2/submissions/1");
        assertEquals(Arrays.asList("first", "second"), Arrays.asList(get(link(links, 0)), get(link(links, 1))));
        assertEquals(link(links, 0), done.submitContentModel.getContent());
        assertNotNull(await(e -> e.success && "t1".equals(e.jobTag) && e.contentType == SubmitContentType.IMAGE));
        assertNotNull(await(e -> app.getString(R.string.uploading_completed_message, "News,\nc2").equals(e.message)));
        // After success, the job row for tag t1 is kept with an empty status, and both local files
        // are deleted.
        assertEquals("", component().jobRepository().getJob("t1").blockingGet().status);
        assertFalse(first.exists() || second.exists());

        events.clear();
        // A draft post reports the drafts string instead of the channel names.
        jobs().addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "draft", file("c.jpg", "c")), "t2", false));
        awaitSuccess();
        assertNotNull(await(e -> app.getString(R.string.drafts).equals(e.message)));
    }

    @Test
    public void resumedJobUploadsTheStoredRow() throws Exception {
        SubmitContentModel model = model(SubmitContentType.IMAGE, "published", file("r.jpg", "stored"));
        // A resumed job reads its model from the job repository by tag, so the row must be
        // inserted before the job with resume set to true is queued.
        component().jobRepository().insertJob(new UploadContentJobModel(model, null, null, "r", "image")).blockingAwait();
        jobs().addJobInBackground(new ImageUploadJob("r", true));

        assertEquals("stored", get(awaitSuccess().submitContentModel.getContent()));
    }

    @Test
    public void articleImageJobPostsTheUploadedUrl() throws Exception {
        File image = file("p.png", "picture");
        jobs().addJobInBackground(new UploadImageArticleJob(model(SubmitContentType.ARTICLE, "", image), "art"));

        // An article image job reports success with an UploadingContentEvent that carries its tag
        // and the URL of the uploaded picture.
        UploadingContentEvent done = await(e -> e.success && e.contentType == SubmitContentType.ARTICLE);
        assertEquals("art", done.jobTag);
        assertEquals("picture", get(done.getUrl()));
        assertFalse(image.exists());
    }

    @Test
    public void submissionHandlerQueuesImagesAndSendsNotes() throws Exception {
        SubmissionHandler handler = new SubmissionHandler();
        // An image submission is queued as a job and returns a non-null value, while a note is
        // sent directly, returns null and answers through the listener.
        assertNotNull(handler.submit(model(SubmitContentType.IMAGE, "", file("h.jpg", "h")), null, null));
        assertEquals("h", get(awaitSuccess().submitContentModel.getContent()));

        List<String> answers = new CopyOnWriteArrayList<>();
        assertNull(handler.submit(model(SubmitContentType.NOTE, ""), r -> answers.add(new String(r.data)),
                new ApiErrorListener()));
        TestSupport.await(() -> !answers.isEmpty());
        assertEquals("note", JsonParser.parseString(answers.get(0)).getAsJsonObject().get("type").getAsString());
    }

    @Test
    public void errorAnswerPostsTheRetryableErrorEvent() throws Exception {
        // Moves the API base under 'missing/'; the test expects the failure at the GETTING_LINK
        // state, marked retryable, with the generic upload error message.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(WeldaTraApplication.KEY_API_BASE_URL, server.baseUrl() + "missing/").commit();
        jobs().addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "", file("e.jpg", "e")), "e", false));

        UploadingContentEvent error = await(e -> e.error);
        assertEquals(app.getString(R.string.uploading_error_message), error.message);
        assertTrue(error.retryable);
        assertEquals(SubmissionState.GETTING_LINK, error.submissionState);
    }

    @Test
    public void fewerUploadUrlsThanImagesEndsTheJobWithAnError() throws Exception {
        // A bare server answers every request with an empty urls list, which gives the one image
        // no slot and ends the job with an error at GETTING_LINK.
        byte[] noUrls = "{\"urls\":[]}".getBytes();
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, noUrls.length);
            exchange.getResponseBody().write(noUrls);
            exchange.close();
        });
        api.start();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(WeldaTraApplication.KEY_API_BASE_URL,
                "http://127.0.0.1:" + api.getAddress().getPort() + "/").commit();
        jobs().addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "", file("m.jpg", "m")), "m", false));

        assertEquals(SubmissionState.GETTING_LINK, await(e -> e.error).submissionState);
        api.stop(0);
    }

    @Test
    public void deletedImagePostsImageDeletedOnDevice() throws Exception {
        File gone = file("g.jpg", "g");
        // The path stays in the model after the file is removed, so the job meets a missing file
        // and reports IMAGE_DELETED_ON_DEVICE.
        gone.delete();
        jobs().addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "", gone), "g", false));

        TestSupport.await(() -> events.stream().anyMatch(e -> e instanceof SubmitContentEvent
                && ((SubmitContentEvent) e).status == SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE));
    }

    @Test
    public void cancellingTheJobDeletesItsFiles() throws Exception {
        File image = file("x.jpg", "x");
        JobManager jobs = jobs();
        // Stopping the manager keeps the job from running, so the file must be removed by the
        // cancellation by tag itself.
        jobs.stop();
        jobs.addJobInBackground(new ImageUploadJob(model(SubmitContentType.IMAGE, "", image), "x", false));
        jobs.cancelJobsInBackground(null, TagConstraint.ANY, "x");

        TestSupport.await(() -> !image.exists());
    }

    private AppComponent component() {
        return app.getComponent();
    }

    private JobManager jobs() {
        return component().apiJobManagerHandler().getJobManager();
    }

    private File file(String name, String text) throws Exception {
        // Files.write creates or overwrites the file, so a name reused between tests simply gets
        // the new content.
        return Files.write(new File(app.getCacheDir(), name).toPath(), text.getBytes()).toFile();
    }

    private static SubmitContentModel model(SubmitContentType type, String state, File... files) {
        // Two channels, c1 and c2, with empty body fields; only the type, the publication state
        // and the selected paths vary.
        SubmitContentModel model = new SubmitContentModel(Arrays.asList("c1", "c2"), type, "T", "D", "", "", "", "",
                false, false, false, state);
        for (File file : files) {
            model.mSelectedContentPaths.add(file.getPath());
        }
        return model;
    }

    private static String link(String submission, int index) {
        // Reads the given entry of the 'links' array in a submission's JSON.
        return JsonParser.parseString(submission).getAsJsonObject().getAsJsonArray("links").get(index).getAsString();
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes());
        }
    }

    private SubmitContentEvent awaitSuccess() throws InterruptedException {
        TestSupport.await(() -> events.stream().anyMatch(e -> e instanceof SubmitContentEvent));
        // Takes the first SubmitContentEvent and requires it to be a success; later ones are
        // ignored.
        SubmitContentEvent event = (SubmitContentEvent) events.stream()
                .filter(e -> e instanceof SubmitContentEvent).findFirst().get();
        assertEquals(SubmitContentEvent.Status.SUCCESS, event.status);
        return event;
    }

    private UploadingContentEvent await(Predicate<UploadingContentEvent> match) throws InterruptedException {
        Object[] found = new Object[1];
        // The assignment inside the predicate records the matching event; it never turns the match
        // false, because the event is non-null.
        TestSupport.await(() -> events.stream().anyMatch(e -> e instanceof UploadingContentEvent
                && match.test((UploadingContentEvent) e) && (found[0] = e) != null));
        return (UploadingContentEvent) found[0];
    }
}
