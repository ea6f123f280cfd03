/*
 * Rebuilds parcelled objects for a fixed set of types, with one Parcelable.Creator instance per
 * type index chosen at construction. createFromParcel and newArray switch on the same index with
 * the same case numbers, so an instance reads and allocates one matching type, and any index
 * outside 0 to 28 falls to ParcelableDefault in both. Most cases hand the parcel to the type's own
 * constructor. The inline cases read each field here, and their reads must follow the exact order
 * in which the fields were written.
 */
package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.IntentSenderRequest;
import androidx.recyclerview.widget.LinearLayoutManager$SavedState;
import androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem;
import androidx.recyclerview.widget.StaggeredGridLayoutManager$SavedState;
import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

import intrinsics.KotlinIntrinsics;

import states.AnimationSavedState;

import views.IndexSavedState;

import widgets.FlagSavedState;
import widgets.IdSavedState;

/**
 * Parcelable creator shared by several types; {@link #a} selects the type it builds.
 */
public final class a_2 implements Parcelable.Creator {
    /**
     * Fixed for each instance: a creator built with a given value deserializes only that type, and
     * a negative or larger value selects the default type rather than failing.
     */
    public final int a;

    public a_2(int type) {
        this.a = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                // The compat description is not read field by field: the platform MediaDescription
                // creator consumes the parcel, and its result is converted.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel));
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float, so the writer must put them in that order;
                // swapping them would misread both values.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return new records.ParcelableRecord(parcel);
            case 5:
                return new androidx.activity.result.ActivityResult(parcel);
            case 6:
                // Java evaluates constructor arguments left to right, so the parcel is read as
                // sender, intent, then two ints. A null sender fails the check, while the intent
                // is not checked, so a null intent passes through.
                KotlinIntrinsics.checkNotNullParameter(parcel, "inParcel");
                Parcelable sender = parcel.readParcelable(IntentSender.class.getClassLoader());
                KotlinIntrinsics.checkNotNull(sender);
                return new IntentSenderRequest((IntentSender) sender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 7:
                // Built with the no-argument constructor, so the single id int is all this case
                // reads from the parcel.
                IdSavedState idState = new IdSavedState();
                idState.id = parcel.readInt();
                return idState;
            case 8:
                // The constructor consumes its own share of the parcel first; the flag byte
                // follows, and any non-zero byte reads as true.
                FlagSavedState flagState = new FlagSavedState(parcel);
                flagState.flag = parcel.readByte() != 0;
                return flagState;
            case 9:
                IndexSavedState indexState = new IndexSavedState(parcel);
                indexState.index = parcel.readInt();
                return indexState;
            case 10:
                // Three ints in a row; only a stored 1 in the third gives true, and any other
                // value gives false.
                LinearLayoutManager$SavedState linearState = new LinearLayoutManager$SavedState();
                linearState.mAnchorPosition = parcel.readInt();
                linearState.mAnchorOffset = parcel.readInt();
                linearState.mAnchorLayoutFromEnd = parcel.readInt() == 1;
                return linearState;
            case 11:
                StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem spanItem = new StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem();
                spanItem.mPosition = parcel.readInt();
                spanItem.mGapDir = parcel.readInt();
                spanItem.mHasUnwantedGapAfter = parcel.readInt() == 1;
                // The count decides whether an array is read: for 3, an int[3] is allocated and
                // filled, while zero or a negative count reads no array data and leaves
                // mGapPerSpan unassigned. Parcel.readIntArray throws if the length stored in the
                // parcel differs from the array's length.
                int readInt = parcel.readInt();
                if (readInt > 0) {
                    spanItem.mGapPerSpan = new int[readInt];
                    parcel.readIntArray(spanItem.mGapPerSpan);
                }
                return spanItem;
            case 12:
                // The order is fixed: two anchor ints, then each int array preceded by its own
                // size, then three boolean ints, then the full-span list. Each size is kept on the
                // state as well as used to size its array.
                StaggeredGridLayoutManager$SavedState gridState = new StaggeredGridLayoutManager$SavedState();
                gridState.mAnchorPosition = parcel.readInt();
                gridState.mVisibleAnchorPosition = parcel.readInt();
                gridState.mSpanOffsetsSize = parcel.readInt();
                int spanOffsetsSize = gridState.mSpanOffsetsSize;
                // Only a positive size allocates and reads the offsets; with size 0 nothing is
                // read, and the next int is taken as the lookup size.
                if (spanOffsetsSize > 0) {
                    gridState.mSpanOffsets = new int[spanOffsetsSize];
                    parcel.readIntArray(gridState.mSpanOffsets);
                }
                gridState.mSpanLookupSize = parcel.readInt();
                int spanLookupSize = gridState.mSpanLookupSize;
                if (spanLookupSize > 0) {
                    gridState.mSpanLookup = new int[spanLookupSize];
                    parcel.readIntArray(gridState.mSpanLookup);
                }
                // Each flag is true only when the stored int is exactly 1.
                gridState.mReverseLayout = parcel.readInt() == 1;
                gridState.mAnchorLayoutFromEnd = parcel.readInt() == 1;
                gridState.mLastLayoutRTL = parcel.readInt() == 1;
                // The FullSpanItem class loader is passed so the list's elements can be resolved
                // when they are unparcelled.
                gridState.mFullSpanItems = parcel.readArrayList(StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem.class.getClassLoader());
                return gridState;
            case 13:
                return new ParcelImpl(parcel);
            case 14:
                // After the superclass part, six fields follow in this order: name string,
                // progress float, playing flag (an int equal to 1), folder string, repeat mode
                // int, repeat count int.
                AnimationSavedState animationState = new AnimationSavedState(parcel);
                animationState.animationName = parcel.readString();
                animationState.progress = parcel.readFloat();
                animationState.isPlaying = parcel.readInt() == 1;
                animationState.imageAssetsFolder = parcel.readString();
                animationState.repeatMode = parcel.readInt();
                animationState.repeatCount = parcel.readInt();
                return animationState;
            case 15:
                return new WrappedParcelable(parcel);
            case 16:
                return new cues.ParcelableCueA(parcel);
            case 17:
                return new cues.ParcelableCueB(parcel);
            case 18:
                return new tokens.ParcelableSegment(parcel);
            case 19:
                return new tokens.ParcelableToken(parcel);
            case 20:
                return new tracks.ParcelableTrack(parcel);
            case 21:
                // The string is read before the int, although the constructor takes the int first.
                // The getClass call throws NullPointerException when the stored string is null, so
                // a null string never reaches the constructor.
                String readString = parcel.readString();
                readString.getClass();
                return new keyvalues.ParcelableKeyValue(parcel.readInt(), readString);
            case 22:
                return new events.ParcelableEvent(parcel);
            case 23:
                return new sessions.ParcelableSession(parcel);
            case 24:
                return new sessions.ParcelableRequest(parcel);
            case 25:
                return new responses.ParcelableResponse(parcel);
            case 26:
                return new responses.ParcelableErrorInfo(parcel);
            case 27:
                return new configs.ParcelableConfigA(parcel);
            case 28:
                return new configs.ParcelableConfigB(parcel);

        }
        // Reached for every index outside 0 to 28.
        return new configs.ParcelableDefault(parcel);
    }

    /**
     * Follows the same index mapping as createFromParcel, so array and element types agree; the
     * returned array holds size null slots.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (a) {
            case 0:
                return new MediaBrowserCompat$MediaItem[size];
            case 1:
                return new MediaDescriptionCompat[size];
            case 2:
                return new MediaMetadataCompat[size];
            case 3:
                return new RatingCompat[size];
            case 4:
                return new records.ParcelableRecord[size];
            case 5:
                return new androidx.activity.result.ActivityResult[size];
            case 6:
                return new IntentSenderRequest[size];
            case 7:
                return new IdSavedState[size];
            case 8:
                return new FlagSavedState[size];
            case 9:
                return new IndexSavedState[size];
            case 10:
                return new LinearLayoutManager$SavedState[size];
            case 11:
                return new StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem[size];
            case 12:
                return new StaggeredGridLayoutManager$SavedState[size];
            case 13:
                return new ParcelImpl[size];
            case 14:
                return new AnimationSavedState[size];
            case 15:
                return new WrappedParcelable[size];
            case 16:
                return new cues.ParcelableCueA[size];
            case 17:
                return new cues.ParcelableCueB[size];
            case 18:
                return new tokens.ParcelableSegment[size];
            case 19:
                return new tokens.ParcelableToken[size];
            case 20:
                return new tracks.ParcelableTrack[size];
            case 21:
                return new keyvalues.ParcelableKeyValue[size];
            case 22:
                return new events.ParcelableEvent[size];
            case 23:
                return new sessions.ParcelableSession[size];
            case 24:
                return new sessions.ParcelableRequest[size];
            case 25:
                return new responses.ParcelableResponse[size];
            case 26:
                return new responses.ParcelableErrorInfo[size];
            case 27:
                return new configs.ParcelableConfigA[size];
            case 28:
                return new configs.ParcelableConfigB[size];

        }
        return new configs.ParcelableDefault[size];
    }
}
