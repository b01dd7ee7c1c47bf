package com.bralelix.mellevel_teacher.p2;

import android.app.Activity;

import com.mellevel.backend.BackendServer;

import org.junit.Test;

public class HomeTest extends HomeTestBase {
    @Test
    public void explore() throws Exception {
        signIn(TEACHER);
        Activity home = openHome().get();
        settle(1000);
        System.out.println("TEXTS " + visibleTexts(home));
        System.out.println("REQS " + BackendServer.requests());
    }
}
