/*
 * Binds the four views of DuiYuanSuccessActivity by id into its fields and sends clicks on three
 * of them to the activity's onClick. inject must run before the activity uses those fields, and
 * reset sets them back to null.
 */
package com.velrerio.woqukaiche.rescue;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.woqukaiche.R;

public class DuiYuanSuccessActivity$$ViewInjector
{
    /**
     * The target's fields are package-private, so this class, which sits in the same package, can
     * assign them directly.
     */
    public static void inject(ButterKnife.Finder finder, final com.velrerio.woqukaiche.rescue.DuiYuanSuccessActivity target, Object source)
    {
        View view;
        // ButterKnife's findRequiredView throws when the id is not found under source and uses the
        // description string in its message. The cast that follows fails if the layout holds a
        // different view type.
        view = finder.findRequiredView(source, R.id.m_return, "field \'mReturn\' and method \'onClick\'");
        target.mReturn = (ImageView)view;
        view.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View view)
              {
                target.onClick(view);
              }
          });
        // title gets no listener, which matches its absence from the activity's @OnClick list.
        target.title = (TextView)finder.findRequiredView(source, R.id.title, "field \'title\'");
        view = finder.findRequiredView(source, R.id.m_shape, "field \'mShape\' and method \'onClick\'");
        target.mShape = (TextView)view;
        view.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View view)
              {
                target.onClick(view);
              }
          });
        view = finder.findRequiredView(source, R.id.m_finsh, "field \'mFinsh\' and method \'onClick\'");
        target.mFinsh = (Button)view;
        view.setOnClickListener(new View.OnClickListener()
          {
              @Override
              public void onClick(View view)
              {
                target.onClick(view);
              }
          });
    }

    public static void reset(com.velrerio.woqukaiche.rescue.DuiYuanSuccessActivity target)
    {
        target.mReturn = null;
        target.title = null;
        target.mShape = null;
        target.mFinsh = null;
    }
}
