package com.brabeza.ui;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import com.brabeza.Duration;
import com.brabeza.Event;
import com.brabeza.Leaf;
import com.brabeza.TimeUnit;
import com.brabeza.TreeNode;

public class PeriodTableModel extends AbstractTableModel
{

    private static Schedule owner = null;
    private static Vector<Row> columns = new Vector<Row>();
    private static int period = 0;
    RowTable cache;

    private static boolean[] upToDate = new boolean[5];
    private static final String  unknownRowMessage = decode( "cD\t8dW\u000b\npn\u0011[\u001bjb^O^ljSG\u001b8eTB\npnC\u000b\u001fv+PH\nq}X_\u00078e^Y^ye\u0011J\rkbVE\u0013}eE" );

    public PeriodTableModel( Schedule owner )
    {
        PeriodTableModel.owner = owner;
    }

    public void setPeriod( int period )
    {
        PeriodTableModel.period = period;
        refresh();
        long start = Clock.getRangeStart().getTime();
        long end = Clock.getRangeEnd().getTime();

        int c = 0;
        columns.removeAllElements();
        int h = 60;
        GregorianCalendar date = new GregorianCalendar();
        date.setTimeInMillis(start);
        while ( date.getTimeInMillis() < end )
        {
            CalendarUtil.alignToPeriod( date, (PeriodTableModel.period >= 3));
            if ( AppDisplay.getLaunchMode() == 1 )
            {
                h = (int) ( 60 * AppDisplay.getFontScale() );
            }
            columns.add( new Row( Long.toString(date.getTimeInMillis()), h, 4, c++, Long.toString(date.getTimeInMillis() ) ) );
            switch ( PeriodTableModel.period )
            {
                case 0:
                    date.add( Calendar.DATE, 1 );
                    break;
                case 1:
                    date.add( Calendar.DATE, 3 );
                    break;
                case 2:
                    date.add( Calendar.DATE, 7 );
                    break;
                case 3:
                case 4:
                    date.add( Calendar.MONTH, 1 );
                    break;
            }
        }
    }

    public void invalidateCache( Event e )
    {
        for ( int i = 0; i < upToDate.length; i++ )
        {
            upToDate[i] = false;
        }
    }

    public void refresh()
    {
        rebuildCache();
    }

    private void rebuildCache()
    {
        if (upToDate[PeriodTableModel.period] == true) return; // cache for this period is up to date
        Object[] elements = Schedule.getAllRows().toArray();
        cache = new RowTable( this, elements.length );
        Object element;
        HashMap<TreeNode, Integer> cachedIndex = new HashMap<TreeNode, Integer>();
        Integer ii = null;
        for ( int i = 0; i < elements.length; i++ )
        {
            element = elements[i];
            if ( element instanceof TreeNode )
            {
                TreeNode n = (TreeNode) element;
                if ( null == n.getChildren() || n.getChildren().size() == 0 )
                {
                    // row is leaf, cache it
                    cache.set( i, RowBuilder.buildNodeTotals( n, PeriodTableModel.period ) );
                    TreeNode node = n.getParent();
                    if (null != node)
                    {
                        int level = (Integer) node.getValue(TreeNode.LEVEL);
                        while ( null != node && level != 0 )
                        {   // there's at least one level of parents above leaf
                            ii = cachedIndex.get( node );
                            if ( null != ii )
                            {
                                if ( cache.get( i ).size() > 0 )
                                    cache.set( ii.intValue(), mergeTotals( cache.get( ii.intValue() ), cache.get( i ) ) );
                                // merge leaf totals into its parent
                            }
                            node = node.getParent();
                        }
                    }
                }
                else
                {
                    cachedIndex.put( n, i ); // parent row: leaf totals are merged into it later
                }
            }
            else if (element instanceof Leaf)
            {
                cache.set( i, RowBuilder.buildLeafTotals( (Leaf)element, PeriodTableModel.period ) );
            }
            else
            {
                ErrorLog.error( unknownRowMessage );
            }
        }
        invalidateCache( null ); // the one cache now holds this period only
        upToDate[PeriodTableModel.period] = true;
    }

    // merge two hashtables of Totals, summing existing duration values
    private HashMap<String,Totals> mergeTotals( HashMap<String,Totals> dst, HashMap<String,Totals> src )
    {
        if ( null == dst )
        {
            dst = new HashMap<String,Totals>();
        }
        Totals nt;
        Totals t;
        for ( String s : src.keySet() )
        {
            nt = src.get( s );
            if ( dst.containsKey( s ) )
            {
                t = dst.get( s );
                if ( null != t )
                {
                    dst.put( s, new Totals( new Duration(t.getHours() + nt.getHours(), TimeUnit.HOURS, AppContext.getEvent() ) ) );
                }
            }
            else
            {
                dst.put( s, new Totals( new Duration(nt.getHours(), TimeUnit.HOURS, AppContext.getEvent() ) ) );
            }
        }
        return dst;
    }

    public Schedule getOwner()
    {
        return owner;
    }

    public int getPeriod()
    {
        return period;
    }

    public int getRowCount()
    {
        return owner.getRowCount();
    }

    public int getColumnCount()
    {
        return columns.size();
    }

    public Object getValueAt( int row, int column )
    {
        Row r = columns.get( column );
        int[] map = Schedule.getRowIndexMap();
        // translate the displayed row into the cached row
        int i = map[row];

        HashMap<String,Totals> set = cache.get(i);

        Object o = r.key;
        if ( null != set && null != o )
        {
            return set.get( o );
        }
        return "";
    }

    public Row columnAt( int column )
    {
        return columns.elementAt( column );
    }

    // restores a stored string by xoring it with a repeating five-value key
    private static String decode( String s )
    {
        char[] cs = s.toCharArray();
        int i = 0;
        do
        {
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 126;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 11;
                    break;
            }
            cs[i] ^= key;
            i++;
        }
        while ( i < cs.length );
        return new String( cs ).intern();
    }

}
