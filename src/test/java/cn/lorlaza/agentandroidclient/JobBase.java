package cn.lorlaza.agentandroidclient;

import cn.lorlaza.agentandroidclient.appliction.App;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Each job's test runs the app under Robolectric against the server stand-in, started once per sandbox. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected static StubServer server;

    @Before
    public void pointTheAppAtTheServer() {
        if (server == null) server = StubServer.start();
        System.setProperty("okgo.host", server.baseUrl());
    }

    /** The app holds the token of a user that the server knows (registered before the job starts). */
    protected static String logIn(String phone) {
        String token = server.loggedIn(phone, "abc123");
        App.getApplication().setToken(token);
        return token;
    }
}
