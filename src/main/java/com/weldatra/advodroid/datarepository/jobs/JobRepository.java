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
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import io.reactivex.Completable;
import io.reactivex.Maybe;

/**
 * Keeps one row per upload job in SQLite, under the job's tag: the serialized SubmitContentModel,
 * the content type, the uploaded links and the status. Each call runs when its Completable or Maybe
 * is subscribed to, on the subscribing thread.
 */
public class JobRepository {
    private static final String DATABASE_NAME = "upload_jobs.db";
    private static final int DATABASE_VERSION = 1;

    static final String TABLE_JOBS = "upload_jobs";
    static final String COLUMN_JOB_TAG = "job_tag";
    static final String COLUMN_CONTENT_TYPE = "content_type";
    static final String COLUMN_UPLOADED_LINKS = "uploaded_links";
    static final String COLUMN_STATUS = "status";
    static final String COLUMN_MODEL = "model";

    private final JobDbHelper mDbHelper;

    public JobRepository(Context context) {
        mDbHelper = new JobDbHelper(context.getApplicationContext());
    }

    /**
     * Writes the job's row, replacing any row stored under the same tag.
     */
    public Completable insertJob(UploadContentJobModel job) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put(COLUMN_JOB_TAG, job.getJobTag());
            values.put(COLUMN_CONTENT_TYPE, job.getContentType());
            values.put(COLUMN_UPLOADED_LINKS, job.getUploadedLinks());
            values.put(COLUMN_STATUS, job.getStatus());
            values.put(COLUMN_MODEL, serialize(job.getSubmitContentModel()));
            mDbHelper.getWritableDatabase().insertWithOnConflict(TABLE_JOBS, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
        });
    }

    /**
     * The row stored under the tag; empty when there is none.
     */
    public Maybe<UploadContentJobModel> getJob(String jobTag) {
        return Maybe.fromCallable(() -> {
            try (Cursor cursor = mDbHelper.getReadableDatabase().query(TABLE_JOBS,
                    new String[]{COLUMN_MODEL, COLUMN_UPLOADED_LINKS, COLUMN_STATUS, COLUMN_CONTENT_TYPE},
                    COLUMN_JOB_TAG + " = ?", new String[]{jobTag}, null, null, null)) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                return new UploadContentJobModel(deserialize(cursor.getBlob(0)), cursor.getString(1),
                        cursor.getString(2), jobTag, cursor.getString(3));
            }
        });
    }

    /**
     * Sets the status of the row stored under the tag; no row, no change.
     */
    public Completable updateJob(String jobTag, String status) {
        return Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put(COLUMN_STATUS, status);
            mDbHelper.getWritableDatabase().update(TABLE_JOBS, values, COLUMN_JOB_TAG + " = ?",
                    new String[]{jobTag});
        });
    }

    private static byte[] serialize(SubmitContentModel model) throws IOException {
        if (model == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(model);
        }
        return bytes.toByteArray();
    }

    private static SubmitContentModel deserialize(byte[] data) throws IOException, ClassNotFoundException {
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (SubmitContentModel) in.readObject();
        }
    }

    private static final class JobDbHelper extends SQLiteOpenHelper {

        JobDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_JOBS + " ("
                    + COLUMN_JOB_TAG + " TEXT PRIMARY KEY NOT NULL, "
                    + COLUMN_CONTENT_TYPE + " TEXT, "
                    + COLUMN_UPLOADED_LINKS + " TEXT, "
                    + COLUMN_STATUS + " TEXT, "
                    + COLUMN_MODEL + " BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_JOBS);
            onCreate(db);
        }
    }
}
