/*
 * Base marker type whose subclass selects which statistics backend is created.
 */
package com.tortazo.statistics;

public class Config {
}
