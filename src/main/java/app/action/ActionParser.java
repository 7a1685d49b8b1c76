/*
 * Turns a JSONObject's "name" string into a list of ActionParser entries: parseActions splits it
 * on semicolons, matches each piece to an entry of a.values() by prefix, and parseActionArguments
 * pulls out its quoted argument list. handleTidAction then takes one parsed entry and acts only
 * when it holds three suitable arguments.
 */
package app.action;

import android.text.TextUtils;

import com.alipay.sdk.m.r.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;


public final class ActionParser {

    public a type;
    public String[] arguments;

    public ActionParser(a type) {
        this.type = type;
    }

    public static List<ActionParser> parseActions(JSONObject action) {
        a nullType = a.b;
        List<ActionParser> parsedActions = new ArrayList<>();
        if (action == null) {
            return parsedActions;
        }
        a actionType;
        String s = action.optString("name", "");
        String[] actions = null;
        if (!TextUtils.isEmpty(s)) {
            actions = s.split(";");
        }
        if (actions == null) {
            return parsedActions;
        }
        for (int num = 0; num < actions.length; num++) {
            String actionName = actions[num];
            // Each piece starts as the a.b sentinel, so an empty piece or one that matches no
            // prefix is dropped below.
            actionType = nullType;
            if (!TextUtils.isEmpty(actionName)) {
                a[] actionTypes = a.values();
                for (a item : actionTypes) {
                    // The first entry of a.values() whose field a is a prefix of the piece wins,
                    // so the order of values() decides between overlapping prefixes.
                    if (actionName.startsWith(item.a)) {
                        actionType = item;
                        break;
                    }
                }
            }
            if (actionType != nullType) {
                String curAction = actions[num];
                ActionParser parser = new ActionParser(actionType);
                parsedActions.add(parser);
                parser.arguments = parseActionArguments(curAction);
            }
        }
        return parsedActions;
    }

    public static void handleTidAction(ActionParser action) {
        // Needs exactly three arguments: a first one equal to "tid" and two non-empty values that
        // are passed on.
        if (action.arguments.length != 3) {
            return;
        }
        // 修改TID
        if (TextUtils.equals("tid", action.arguments[0])) {
            com.alipay.sdk.m.t.a TidMan = com.alipay.sdk.m.t.a.a(com.alipay.sdk.m.s.b.d().a);
            if (!TextUtils.isEmpty(action.arguments[1]) && !TextUtils.isEmpty(action.arguments[2])) {
                TidMan.a(action.arguments[1], action.arguments[2]);
            }
        }
    }

    private static String[] parseActionArguments(String action) {
        int leftPos = action.indexOf(40);
        int rightPos = action.lastIndexOf(41);
        // The bracketed part runs from the first character with code 40 to the last with code 41;
        // if either is missing or out of order there are no arguments and the field stays null.
        if (leftPos == -1 || rightPos == -1 || rightPos <= leftPos) {
            return null;
        }
        // Splitting on quote, spaces, comma, spaces, quote, with limit -1, turns 'tid', 'k', 'v'
        // into 'tid, k and v'; the loop then trims each one and strips every quote, giving tid, k,
        // v.
        String[] strings = action.substring(leftPos + 1, rightPos).split("' *, *'", -1);
        List<String> params = new ArrayList<String>();
        for (String string : strings) {
            string = string.trim();
            string = string.replaceAll("'", "");
            string = string.replaceAll("\"", "");
            params.add(string);
        }
        return params.toArray(new String[] {});
    }
}
