package com.tortazo.image;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int polygon = 2130969497;
        public static final int rotateDegree = 2130969541;
        public static final int roundRx = 2130969545;
        public static final int roundRy = 2130969546;
        public static final int sunShineLigthX = 2130969715;
        public static final int sunShineLigthY = 2130969716;
        public static final int transform = 2130969885;
    }

    public static final class id {
        private id() {
        }

        public static final int circleTransform = 2131296406;
        public static final int discolorationTransform = 2131296462;
        public static final int filmTransform = 2131296495;
        public static final int fuzzyTransform = 2131296518;
        public static final int heartTransform = 2131296539;
        public static final int highDegreeSaturationTransform = 2131296541;
        public static final int iceTransform = 2131296548;
        public static final int lomoFilterTransform = 2131296599;
        public static final int nostalgiaTransform = 2131296686;
        public static final int oldTimeFilterTransform = 2131296693;
        public static final int polygonTransfrom = 2131296717;
        public static final int reflectionTransform = 2131296730;
        public static final int reliefTransform = 2131296731;
        public static final int rotateTransform = 2131296742;
        public static final int roundTransform = 2131296746;
        public static final int sharpenTransform = 2131296797;
        public static final int sketchTransform = 2131296806;
        public static final int starTransform = 2131296844;
        public static final int sunshineTransform = 2131296856;
        public static final int warmthFilterTransform = 2131296963;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820595;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] ImageView = {2130969497, 2130969541, 2130969545, 2130969546, 2130969715, 2130969716, 2130969885};
        public static final int ImageView_polygon = 0;
        public static final int ImageView_rotateDegree = 1;
        public static final int ImageView_roundRx = 2;
        public static final int ImageView_roundRy = 3;
        public static final int ImageView_sunShineLigthX = 4;
        public static final int ImageView_sunShineLigthY = 5;
        public static final int ImageView_transform = 6;
    }
}
