// Stands in for one of the chat SDK's notification message contents, under the obfuscated name the kit registers
// (which notice it is can't be told): it shows the notice text it carries.
package c.a.c.h0;

public class h_2 extends TipNotificationMessageContent {
}
