// Stand-in for the GeTui push SDK's command message; the project reads none of it.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
