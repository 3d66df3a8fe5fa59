/*
 * Small null and equality helpers, plus a property delegate that holds its value only through a
 * WeakReference.
 */
package com.selrador.tree.n.back.training.domain.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline val Any?.notNull
    get() = this != null

fun Any?.isNull() = this == null

/**
 * `is` and not use == and !=, so they compare with equals, not by identity.
 */
fun Any?.`is`(other: Any?) = this == other

fun Any?.not(other: Any?) = this != other

/**
 * Each call makes a new delegate, and get can return null once the referent is garbage-collected,
 * even right after a non-null set.
 */
fun <T> weakReference(referent: T? = null): ReadWriteProperty<Any?, T?> =
    object : ReadWriteProperty<Any?, T?> {
        var weakReference = WeakReference(referent)

        override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
            return weakReference.get()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            weakReference = WeakReference(value)
        }
    }
