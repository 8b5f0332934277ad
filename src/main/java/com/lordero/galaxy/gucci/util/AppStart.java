/*
 * Three kinds of app launch: first ever, first of a version, or normal.
 */
package com.lordero.galaxy.gucci.util;

public enum AppStart
{
    FIRST_TIME, FIRST_TIME_VERSION, NORMAL;
}
