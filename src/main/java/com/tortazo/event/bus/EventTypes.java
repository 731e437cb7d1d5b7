package com.tortazo.event.bus;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How far an event travels: EventBus.EVENT_TYPE_IN_PROCESS, EVENT_TYPE_IN_APP or
 * EVENT_TYPE_BETWEEN_APP.
 */
@IntDef({EventBus.EVENT_TYPE_IN_PROCESS, EventBus.EVENT_TYPE_IN_APP, EventBus.EVENT_TYPE_BETWEEN_APP})
@Retention(RetentionPolicy.SOURCE)
public @interface EventTypes {
}
