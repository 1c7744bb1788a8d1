package com.zalviro.transferlove.app.e;

/**
 * 占位页一
 */
public class PlaceholderOne {
}
