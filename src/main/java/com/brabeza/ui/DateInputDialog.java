package com.brabeza.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DateInputDialog extends JDialog implements ActionListener
{

    private static DateInputDialog instance = null;
    private static DateMode mode = DateMode.DATE;
    private static JTextField inputField;
    private static String text = "";
    private static SimpleDateFormat format;
    private static java.util.Date date = null;
    
    private static final String cancelCommand = MessageUtil.getMessage( decode( prepare( "'\u001cZL\u0017-\r[]p \u001c@J;/" ) ) );
    private static final String okCommand = MessageUtil.getMessage( decode( prepare( "'\u001cZL\u0017-\r[]p,\u0016" ) ) );
    
    private static final int OK_RESULT = 1;
    private static final int CANCEL_RESULT = 2;

    private static int result = CANCEL_RESULT;
    
    private static final String strings[] = new String[] {
            decode( prepare( "'\u001cZL\u0017-\r[]p'\u001cZL\n*\tBL" ) ), decode( prepare( "cU" ) ),
            decode( prepare( "'\u001cZL\u0017-\r[]p'\u001cZL\u0012\"\u001fKE" ) ),
            decode( prepare( "\u0010\u0012[]6" ) ), decode( prepare( "\u0000\u0018@];1" ) ),
            decode( prepare( "'\u001cZL\u0017-\r[]p-\u0008CK;1)G]2&" ) ),
            decode( prepare( "'\u001cZL\u0017-\r[]p-\u0008CK;11OK;/" ) ), decode( prepare( "jG" ) )
    };

    public DateInputDialog( Frame owner )
    {
        super( owner, "", true );
    }

    public static void show( Component parent, DateMode m )
    {
        Frame frame = JOptionPane.getFrameForComponent( parent );
        if ( null == instance )
        {
            instance = new DateInputDialog( frame );
        }
        mode = m;
        instance.setLocationRelativeTo( frame );
        rebuild();
    }

    public static void rebuild()
    {
        instance.getContentPane().removeAll();
        instance.setModal( true );
        JPanel buttons = new JPanel();
        buttons.setLayout( new BoxLayout( buttons, BoxLayout.LINE_AXIS ) );
        buttons.setBorder( BorderFactory.createEmptyBorder( 0, 10, 10, 20 ) );
        buttons.add( Box.createHorizontalGlue() );

        JButton okButton = makeButton( okCommand );
        JButton cancelButton = makeButton( cancelCommand );

        buttons.add( okButton );
        buttons.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
        buttons.add( cancelButton );

        inputField = new JTextField( 10 );
        inputField.setMaximumSize( new Dimension( 60, 18 ) );
        date = null;
        
        JLabel nameLabel = new JLabel();
        switch ( mode )
        {
            case DATE :
                instance.setTitle( MessageUtil.getMessage( strings[0] ) );
                format = DateFormats.createDefaultFormat();
                String pattern = format.toPattern().toUpperCase();
                nameLabel.setText( MessageUtil.getMessage( strings[2] ) + strings[1] + pattern + strings[7] );
                break;
            case NUMBER:
                instance.setTitle( MessageUtil.getMessage( strings[5] ) );
                inputField.setInputVerifier( new DateVerifier() );
                NumberFormat nf = AppContext.getEvent().getNumberFormat();
                String separator = "";
                if ( null != nf )
                {
                	separator = nf.format( 1.5 ).substring( 1, 2 );
                }
                nameLabel.setText( MessageUtil.getMessage( strings[6] ) + strings[1] + separator + strings[7] );
                break;
        }
        

        nameLabel.setFont( new Font( nameLabel.getFont().getName(), Font.PLAIN, nameLabel.getFont().getSize() + 2 ) );

        ButtonRow row = new ButtonRow( new Dimension( 190, 30 ), 0, 5 );
        row.add( nameLabel );
        row.addGlue( Box.createHorizontalGlue() );
        row.add( inputField );

        instance.getContentPane().add( Box.createRigidArea( new Dimension(0, 30 ) ) );        
        instance.getContentPane().add( row, strings[4] );
        instance.getContentPane().add( buttons, strings[3] );

        instance.setSize( 200, 90 );
        instance.setLocationRelativeTo( instance.getOwner() );
        instance.setResizable( false );
        
        instance.getRootPane().setDefaultButton( okButton );
        instance.setVisible( true );
    }

    private static JButton makeButton( String caption )
    {
        JButton b = new JButton( caption );
        b.setActionCommand( caption );
        b.addActionListener( instance );
        return b;
    }

    public void actionPerformed( ActionEvent e )
    {
        String command = e.getActionCommand();
        if ( command.equals( cancelCommand ) )
        {
            result = CANCEL_RESULT;
            this.setVisible( false );
            return;
        }
        if ( command.equals( okCommand ) )
        {
            text = inputField.getText();
            switch ( mode )
            {
                case DATE:
                    date = parseDate( text );
                    result = DateInputDialog.OK_RESULT;
                    this.setVisible( false );
                    break;
                case NUMBER:
                    result = DateInputDialog.OK_RESULT;
                    this.setVisible( false );
                    break;
            }
        }
    }

    private static java.util.Date parseDate( String value )
    {
        try
        {
            return format.parse( value );
        }
        catch ( ParseException e )
        {
            return null;
        }
    }

    public static int getResult()
    {
        return result;
    }

    public static String getText()
    {
        return text;
    }

    public static java.util.Date getDate()
    {
        return date;
    }

    // first step of restoring a stored string: single characters carry an extra mask
    private static char[] prepare( String s )
    {
        char[] cs = s.toCharArray();
        if ( cs.length < 2 )
        {
            cs[0] ^= 0x5e;
        }
        return cs;
    }

    // second step: xor every character with a repeating five-value key
    private static String decode( char[] cs )
    {
        int i = 0;
        do
        {
            int key;
            switch ( i % 5 )
            {
                case 0:
                    key = 67;
                    break;
                case 1:
                    key = 125;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 41;
                    break;
                default:
                    key = 94;
                    break;
            }
            cs[i] ^= key;
            i++;
        }
        while ( i < cs.length );
        return new String( cs ).intern();
    }
}
