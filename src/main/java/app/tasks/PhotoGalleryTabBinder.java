package app.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import adapters.ImageViewPagerAdapter;
import asynctasks.TaskCompletionSource;
import crashreports.SessionReport;
import kotlin.jvm.internal.Intrinsics;
import synchronization.SynchronizationGuard;
import transport.ScheduleCallback;

import zenrevo.tvcast.casttotv.screencast.miracast.R;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.PhotoGallery;

/**
 * What first and second hold depends on the interface method invoked.
 */
public final class PhotoGalleryTabBinder implements SynchronizationGuard.CriticalSection, ScheduleCallback,
        com.google.android.material.tabs.c_2.b_2 {
    public final Object first;
    public final Object second;

    public PhotoGalleryTabBinder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void d(TabLayout.f_2 tab, int position) {
        ImageViewPagerAdapter adapter = (ImageViewPagerAdapter) this.first;
        PhotoGallery gallery = (PhotoGallery) this.second;
        int marker = PhotoGallery.INIT_MARKER;
        Intrinsics.checkNotNullParameter(adapter, "$imageViewPagerAdapter");
        Intrinsics.checkNotNullParameter(gallery, "this$0");
        // The position must be a valid index into the adapter's titles. Selecting the tab's page
        // also animates the pager to it.
        tab.a(adapter.titles.get(position));
        ((ViewPager2) gallery.findCachedViewById(R.id.vp_main_photo)).d(tab.d, true);
    }

    @Override
    public void onComplete(Exception exception) {
        TaskCompletionSource source = (TaskCompletionSource) this.first;
        SessionReport report = (SessionReport) this.second;
        // A non-null exception fails the source. Otherwise the source completes with the report.
        if (exception != null) {
            source.setException(exception);
        } else {
            source.setResult(report);
        }
    }

    @Override
    public Object call() {
        // As a critical section, first is the Uploader and second the events to mark as failed.
        Uploader scheduler = (Uploader) this.first;
        Iterable iterable = (Iterable) this.second;
        scheduler.eventStore.recordFailure(iterable);
        return null;
    }
}
