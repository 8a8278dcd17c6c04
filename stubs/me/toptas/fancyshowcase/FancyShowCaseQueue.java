// Stand-in for FancyShowCaseView (not served): shows its showcases one after another, each when the last is hidden.
package me.toptas.fancyshowcase;

import java.util.LinkedList;
import java.util.Queue;

public class FancyShowCaseQueue {

    private final Queue<FancyShowCaseView> queue = new LinkedList<>();

    public FancyShowCaseQueue add(FancyShowCaseView showCase) {
        queue.add(showCase);
        return this;
    }

    public void show() {
        final FancyShowCaseView next = queue.poll();
        if (next != null) {
            next.setOnHidden(new Runnable() {
                @Override
                public void run() {
                    next.setOnHidden(null);
                    show();
                }
            });
            next.show();
        }
    }
}
