package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969085;
        public static int fastScrollHorizontalThumbDrawable = 2130969086;
        public static int fastScrollHorizontalTrackDrawable = 2130969087;
        public static int fastScrollVerticalThumbDrawable = 2130969088;
        public static int fastScrollVerticalTrackDrawable = 2130969089;
        public static int layoutManager = 2130969263;
        public static int recyclerViewStyle = 2130969641;
        public static int reverseLayout = 2130969652;
        public static int spanCount = 2130969748;
        public static int stackFromEnd = 2130969776;
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165374;
        public static int fastscroll_margin = 2131165375;
        public static int fastscroll_minimum_range = 2131165376;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165416;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165417;
        public static int item_touch_helper_swipe_escape_velocity = 2131165418;
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131362300;
    }

    public static final class styleable {
        public static int[] RecyclerView;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        static {
            int[] iArr = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969263, 2130969652, 2130969748, 2130969776};
            RecyclerView = iArr;
        }
    }
}
