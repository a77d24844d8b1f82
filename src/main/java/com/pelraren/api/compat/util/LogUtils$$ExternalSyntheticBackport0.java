/*
 * Declares an empty final class with no fields or methods.
 */
package com.pelraren.api.compat.util;

public final class LogUtils$$ExternalSyntheticBackport0 {
}
