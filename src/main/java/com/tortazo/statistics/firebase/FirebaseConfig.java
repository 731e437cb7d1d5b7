/*
 * Config subclass marking the Firebase Analytics backend; it carries no settings.
 */
package com.tortazo.statistics.firebase;

import com.tortazo.statistics.Config;

public class FirebaseConfig extends Config {

}
