/*
 * Marker event with no data; receivers react to its type alone.
 */
package com.pritania.event;

public class LoginStatusEvent {
}
