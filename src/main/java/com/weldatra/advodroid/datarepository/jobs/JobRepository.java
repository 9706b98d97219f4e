/*
 * Persists upload jobs in a one-table SQLite database keyed by job tag, with the submit model
 * stored as a Java-serialized blob beside text columns. Every method returns a deferred RxJava
 * source, so nothing touches the database until it is subscribed. insertJob writes or replaces a
 * whole row, getJob rebuilds the job model from a row, and updateJob changes only the status
 * column of an existing row.
 */
package com.weldatra.advodroid.datarepository.jobs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * The upload jobs' rows in SQLite, one per job tag, the model stored serialized. Each call runs on
 * the thread that subscribes to it.
 */
public class JobRepository {
    private final SQLiteOpenHelper mDbHelper;

    public JobRepository(Context context) {
        // Version 1 of upload_jobs.db; the helper opens or creates the file lazily, on the first
        // getWritableDatabase or getReadableDatabase call.
        mDbHelper = new SQLiteOpenHelper(context, "upload_jobs.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE upload_jobs (job_tag TEXT PRIMARY KEY, content_type TEXT,"
                        + " uploaded_links TEXT, status TEXT, model BLOB)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade discards every stored job: the table is dropped and rebuilt empty, so
                // raising the version number loses any queued rows.
                db.execSQL("DROP TABLE upload_jobs");
                onCreate(db);
            }
        };
    }

    /** Writes the job's row, replacing one under the same tag. */
    public Completable insertJob(UploadContentJobModel job) {
        return Completable.fromAction(() -> {
            ByteArrayOutputStream model = new ByteArrayOutputStream();
            // try-with-resources closes and flushes the object stream before toByteArray is read,
            // so the blob holds the whole model; a model that is not Serializable makes
            // writeObject throw, which errors the Completable.
            try (ObjectOutputStream out = new ObjectOutputStream(model)) {
                out.writeObject(job.submitContentModel);
            }
            ContentValues values = new ContentValues();
            values.put("job_tag", job.jobTag);
            values.put("content_type", job.contentType);
            values.put("uploaded_links", job.uploadedLinks);
            values.put("status", job.status);
            values.put("model", model.toByteArray());
            // CONFLICT_REPLACE on the job_tag primary key: inserting the same tag twice leaves one
            // row holding the newer values.
            mDbHelper.getWritableDatabase().insertWithOnConflict("upload_jobs", null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        });
    }

    /** The row under the tag; empty when there is none. */
    public Maybe<UploadContentJobModel> getJob(String jobTag) {
        return Maybe.fromCallable(() -> {
            try (Cursor cursor = mDbHelper.getReadableDatabase().rawQuery("SELECT model, uploaded_links, status,"
                    + " content_type FROM upload_jobs WHERE job_tag = ?", new String[]{jobTag})) {
                // Returning null from fromCallable makes the Maybe complete empty instead of
                // failing.
                if (!cursor.moveToFirst()) {
                    return null;
                }
                // Column indexes follow the SELECT order (0 model, 1 uploaded_links, 2 status, 3
                // content_type); the constructor takes them as model, links, status, then jobTag,
                // then content type.
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(cursor.getBlob(0)));
                return new UploadContentJobModel((SubmitContentModel) in.readObject(), cursor.getString(1),
                        cursor.getString(2), jobTag, cursor.getString(3));
            }
        });
    }

    /**
     * An unknown tag matches no row, so nothing changes and the Completable still completes
     * normally.
     */
    public Completable updateJob(String jobTag, String status) {
        return Completable.fromAction(() -> mDbHelper.getWritableDatabase().execSQL(
                "UPDATE upload_jobs SET status = ? WHERE job_tag = ?", new Object[]{status, jobTag}));
    }
}
