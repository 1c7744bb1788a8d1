package com.zalviro.transferlove.app.e;

/**
 * 占位页二
 */
public class PlaceholderTwo {
}
