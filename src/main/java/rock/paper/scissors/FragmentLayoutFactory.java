/*
 * Hooks into layout inflation and acts on only two element names: the FragmentView class name,
 * which is built directly with the host, and "fragment". For a "fragment" element, the class name
 * comes from the "class" attribute or else from the first styled attribute. The element goes on
 * only if that class loads and extends BaseFragment, and it must then have an id, a tag or a
 * parent view whose id is not -1. Returning null for anything else lets LayoutInflater fall back
 * to its normal view creation.
 */
package rock.paper.scissors;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

public final class FragmentLayoutFactory implements LayoutInflater.Factory2 {
    public final FragmentHost host;

    public FragmentLayoutFactory(FragmentHost fragmentHost) {
        this.host = fragmentHost;
    }

    @Override
    public final View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (FragmentView.class.getName().equals(name)) {
            return new FragmentView(context, attrs, this.host);
        }
        if (!"fragment".equals(name)) {
            return null;
        }
        String attrClass = attrs.getAttributeValue(null, "class");
        TypedArray styled = context.obtainStyledAttributes(attrs, FragmentAttrs.ATTRS);
        // Stays 0 when there is no parent, so an element without a parent never fails the id check
        // below.
        int parentId = 0;
        if (attrClass == null) {
            attrClass = styled.getString(0);
        }
        // A value of -1 marks an absent id, and the checks below test for it.
        int id = styled.getResourceId(1, -1);
        boolean isFragmentClass = false;
        String tag = styled.getString(2);
        styled.recycle();
        if (attrClass == null) {
            return null;
        }
        ClassLoader classLoader = context.getClassLoader();


        try {
            // A class that cannot be found is swallowed and treated as not a fragment, so the
            // element is left to other factories.
            isFragmentClass = BaseFragment.class.isAssignableFrom(FragmentLoader.loadClass(classLoader, attrClass));
        } catch (ClassNotFoundException e) {
        }
        if (!isFragmentClass) {
            return null;
        }
        if (parent != null) {
            parentId = parent.getId();
        }

        if (parentId == -1 && id == -1 && tag == null) {
            throw new IllegalArgumentException(attrs.getPositionDescription() + ": Must specify unique android:id, android:tag, or have a parent with an id for " + attrClass);
        }
        if (id != -1) {
            this.host.flushFragments();
        }
        if (tag != null) {
            ItemRegistry itemRegistry = this.host.registry;
            ArrayList items = itemRegistry.items;
            int size = items.size();
            while (--size >= 0) {
                NullChecks.add(items.get(size));
            }
            for (Object entry : itemRegistry.entries.values()) {
                NullChecks.add(entry);
            }
        }
        if (parentId != -1) {
            this.host.flushFragments();
        }

        FragmentLoader fragmentLoader = this.host.loader;
        context.getClassLoader();
        fragmentLoader.instantiate(attrClass);
        throw null;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
