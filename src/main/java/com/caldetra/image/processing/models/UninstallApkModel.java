package com.caldetra.image.processing.models;

import java.io.Serializable;

public class UninstallApkModel implements Serializable {
    public boolean checked = false;
}
