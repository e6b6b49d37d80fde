/*
 * Wraps a RelativeLayout tree inflated from R.layout.video_layout_cover and holds typed references
 * to eighteen child views located by ID, so callers reach them without their own lookups. Callers
 * enter through one of the two inflate methods, or through bind on a view that is already
 * inflated; inflate builds the tree and hands it to bind. bind looks up each child in a fixed
 * order and calls the private constructor only once every lookup has succeeded, so every public
 * field of a built object is non-null. A missing child makes bind throw a NullPointerException
 * that names the first absent field, and no partial binding is returned.
 */
package com.calnebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnebex.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

/**
 * Video Layout Cover
 */
public final class VideoLayoutCoverBinding implements ViewBinding {
    /**
     * Kept private and typed as RelativeLayout, so getRoot can expose it with that narrower return
     * type instead of plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backTiny;

    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final ImageView close;

    @NonNull
    public final TextView current;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutTop;

    /**
     * Typed as the library class ENDownloadView, so bind casts the view found under R.id.loading
     * to that class; a view of another class there fails with ClassCastException, not with the
     * missing-view exception.
     */
    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final ImageView lockScreen;

    @NonNull
    public final SeekBar progress;

    @NonNull
    public final ImageView smallClose;

    /**
     * Typed as ENPlayView, so the view under R.id.start must be of that library class for the cast
     * in bind to pass.
     */
    @NonNull
    public final ENPlayView start;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumb;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView total;

    private VideoLayoutCoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
            @NonNull ImageView close, @NonNull TextView current, @NonNull ImageView fullscreen,
            @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutTop,
            @NonNull ENDownloadView loading, @NonNull ImageView lockScreen,
            @NonNull SeekBar progress, @NonNull ImageView smallClose, @NonNull ENPlayView start,
            @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
            @NonNull ImageView thumbImage, @NonNull TextView title, @NonNull TextView total) {
        this.rootView = rootView;
        this.back = back;
        this.backTiny = backTiny;
        this.bottomProgressbar = bottomProgressbar;
        this.close = close;
        this.current = current;
        this.fullscreen = fullscreen;
        this.layoutBottom = layoutBottom;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.lockScreen = lockScreen;
        this.progress = progress;
        this.smallClose = smallClose;
        this.start = start;
        this.surfaceContainer = surfaceContainer;
        this.thumb = thumb;
        this.thumbImage = thumbImage;
        this.title = title;
        this.total = total;
    }

    /**
     * Returns the same root on every call; the cast in bind is what makes the RelativeLayout
     * return type hold.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching, so no parent supplies
     * LayoutParams for the root.
     */
    @NonNull
    public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoLayoutCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false: LayoutInflater then uses it only to build
        // fitting LayoutParams for the root, and attaching is left to the next step.
        View root = inflater.inflate(R.layout.video_layout_cover, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root goes through the same checks as any view passed to bind by a
        // caller.
        return bind(root);
    }

    /**
     * Accepts any view whose tree already holds this layout; findViewById searches rootView and
     * its descendants. rootView itself must be a RelativeLayout, or the cast before the
     * constructor call throws ClassCastException.
     */
    @NonNull
    public static VideoLayoutCoverBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        // Labeled block: a null lookup breaks out to the throw below, while success returns from
        // inside, so the throw runs only when a view is missing. Lookups run in field order, so
        // only the first absent view is reported; with back found and back_tiny absent, the
        // message ends in backTiny.
        missingId: {
            missingId = "back";
            ImageView back = (ImageView) rootView.findViewById(R.id.back);
            if (back == null) {
                break missingId;
            }

            missingId = "backTiny";
            ImageView backTiny = (ImageView) rootView.findViewById(R.id.back_tiny);
            if (backTiny == null) {
                break missingId;
            }

            missingId = "bottomProgressbar";
            ProgressBar bottomProgressbar = (ProgressBar) rootView.findViewById(R.id.bottom_progressbar);
            if (bottomProgressbar == null) {
                break missingId;
            }

            missingId = "close";
            ImageView close = (ImageView) rootView.findViewById(R.id.close);
            if (close == null) {
                break missingId;
            }

            missingId = "current";
            TextView current = (TextView) rootView.findViewById(R.id.current);
            if (current == null) {
                break missingId;
            }

            missingId = "fullscreen";
            ImageView fullscreen = (ImageView) rootView.findViewById(R.id.fullscreen);
            if (fullscreen == null) {
                break missingId;
            }

            missingId = "layoutBottom";
            LinearLayout layoutBottom = (LinearLayout) rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }

            missingId = "layoutTop";
            LinearLayout layoutTop = (LinearLayout) rootView.findViewById(R.id.layout_top);
            if (layoutTop == null) {
                break missingId;
            }

            missingId = "loading";
            ENDownloadView loading = (ENDownloadView) rootView.findViewById(R.id.loading);
            if (loading == null) {
                break missingId;
            }

            missingId = "lockScreen";
            ImageView lockScreen = (ImageView) rootView.findViewById(R.id.lock_screen);
            if (lockScreen == null) {
                break missingId;
            }

            missingId = "progress";
            SeekBar progress = (SeekBar) rootView.findViewById(R.id.progress);
            if (progress == null) {
                break missingId;
            }

            missingId = "smallClose";
            ImageView smallClose = (ImageView) rootView.findViewById(R.id.small_close);
            if (smallClose == null) {
                break missingId;
            }

            missingId = "start";
            ENPlayView start = (ENPlayView) rootView.findViewById(R.id.start);
            if (start == null) {
                break missingId;
            }

            missingId = "surfaceContainer";
            FrameLayout surfaceContainer = (FrameLayout) rootView.findViewById(R.id.surface_container);
            if (surfaceContainer == null) {
                break missingId;
            }

            missingId = "thumb";
            RelativeLayout thumb = (RelativeLayout) rootView.findViewById(R.id.thumb);
            if (thumb == null) {
                break missingId;
            }

            missingId = "thumbImage";
            // Unlike the other lookups, this ID resource is spelled in camel case, the same as the
            // field name.
            ImageView thumbImage = (ImageView) rootView.findViewById(R.id.thumbImage);
            if (thumbImage == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = (TextView) rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            missingId = "total";
            TextView total = (TextView) rootView.findViewById(R.id.total);
            if (total == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups have returned views; the root cast to
            // RelativeLayout matches the type of the private field.
            return new VideoLayoutCoverBinding((RelativeLayout) rootView, back, backTiny,
                    bottomProgressbar, close, current, fullscreen, layoutBottom, layoutTop, loading,
                    lockScreen, progress, smallClose, start, surfaceContainer, thumb, thumbImage,
                    title, total);
        }
        // missingId holds the name set just before the failed lookup, so the message names the
        // field, not the resource ID; a tree lacking only R.id.total gives "Missing required view
        // with ID: total".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
