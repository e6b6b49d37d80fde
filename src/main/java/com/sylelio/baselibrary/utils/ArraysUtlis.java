package com.sylelio.baselibrary.utils;

import java.util.Arrays;

public class ArraysUtlis {

    /** Index of the first equal entry, or -1. */
    public static int getArraysIndexOf(String[] arr, String s) {
        return Arrays.asList(arr).indexOf(s);
    }

    /** Index of the last equal entry, or -1. */
    public static int getArraysLastIndexOf(String[] arr, String s) {
        return Arrays.asList(arr).lastIndexOf(s);
    }
}
