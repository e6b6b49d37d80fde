/*
 * Declares an empty class with no fields or methods.
 */
package com.calnebex.utils;

public class SSOCodeAnalyze {
}
