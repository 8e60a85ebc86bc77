// Stand-in for com.google.firebase.appindexing.Action (firebase-appindexing, not served by any
// registry): a user action on a page, built by Actions.
package com.google.firebase.appindexing;

public class Action {
    public Action(String type, String name, String url) {
    }
}
