/*
 * Queries the external MediaStore files table, groups the collected rows by parent folder through
 * ImageFolderCollector, and hands the folder list to the completion function on the main thread. a
 * creates a fresh instance with the same reader, mime type and completion, and invoke runs o on
 * such a copy. Query failures are logged and shown as a toast, and grouping and delivery still run
 * on whatever was collected.
 */
package app.cast.control;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import h8.KotlinIntrinsics;

import app.collections.StateRequest;
import app.functions.BinaryFunction;
import app.datastore.MultiStepContinuation;
import app.media.CursorUtils;

import zc.EmptyResult;

import oe.Logger2;
import oe.LoggerHolder;

import be.MainExecutor;
import k.Dispatch;

import java.util.ArrayList;

public final class TrackScanContinuation extends dd.i_2 implements BinaryFunction {
    public final MediaStoreReader context;
    public final String mimeType;
    public final BinaryFunction completion;

    public TrackScanContinuation(MediaStoreReader storeReader, String s, BinaryFunction completion, bd.e_2 continuation) {
        super(2, continuation);
        this.context = storeReader;
        this.mimeType = s;
        this.completion = completion;
    }

    @Override
    public final bd.e_2 a(Object value, bd.e_2 continuation) {
        // The first argument is ignored; only the continuation differs from this instance.
        return new TrackScanContinuation(this.context, this.mimeType, this.completion, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        TrackScanContinuation scan = (TrackScanContinuation) this.a((qd.y_2) coroutineScope, (bd.e_2) continuation);
        EmptyResult unit = EmptyResult.INSTANCE;
        scan.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ae.j_2.G(result);
        StateRequest mValue = new StateRequest();
        StateRequest mOut = new StateRequest();
        ArrayList data = new ArrayList();
        ArrayList mList = new ArrayList();
        MediaStoreReader mStoreReader = this.context;
        Context mStoreContext = mStoreReader.context;
        // mValue and mOut become the collector's scan index and repeat-folder counter, and mList
        // receives the folders it builds.
        ImageFolderCollector cursorToList = new ImageFolderCollector(mValue, mStoreReader, mList, mOut);
        KotlinIntrinsics.checkNotNullParameter(mStoreContext, "<this>");
        String mData = this.mimeType;
        KotlinIntrinsics.checkNotNullParameter(mData, "currentMimeType");
        ArrayList finalList = new ArrayList();
        Uri fileUri = MediaStore.Files.getContentUri("external");
        String[] strArray = new String[]{"mime_type", "_data", "_display_name", "_size", "date_modified"};
        try {
            KotlinIntrinsics.checkNotNull(fileUri);
            // Rows are requested oldest first by date_modified, each handled by a
            // MultiStepContinuation given the mime type, finalList and reader; finalList is the
            // input to the grouping step below.
            CursorUtils.query(mStoreContext, fileUri, strArray, null, null, "date_modified ASC", false,
                    new MultiStepContinuation(mData, finalList, mStoreReader, 5), 32);
        } catch (Exception ex) {
            Logger2 logger = LoggerHolder.logger;
            ex.getMessage();
            Object[] args = new Object[0];
            logger.getClass();
            Logger2.log(args);
            String message = String.valueOf(ex);
            // Duration 0 is Toast.LENGTH_SHORT; the text is the exception's toString.
            Toast.makeText(mStoreReader.context, message, 0).show();
        }

        // Runs after the try block, so a failed query still reaches the completion with an empty
        // or partial folder list.
        cursorToList.invoke(finalList);
        Context consumer = mStoreReader.context;
        MultiStepContinuation enterCallback = new MultiStepContinuation(this.completion, data, mList);
        KotlinIntrinsics.checkParameterIsNotNull(consumer, "$receiver");
        MainExecutor.INSTANCE.getClass();
        // Deliver on the main thread, posting there when called from elsewhere
        if (KotlinIntrinsics.areEqual(MainExecutor.mainThread, Thread.currentThread())) {
            enterCallback.invoke(consumer);
        } else {
            MainExecutor.handler.post(new Dispatch(consumer, enterCallback, 23, 0));
        }
        return EmptyResult.INSTANCE;
    }
}
